/*
 * Loads image bytes from a table record, resizes images into JPEG output, downloads images from a
 * URL and builds the public logo link. getBytes hands a table name and a set of key values to
 * getVO, which opens a JapeSession, resolves a CRUD facade (the one given or the one tied to the
 * current HTTP session), converts each value to its key field's type and loads the record; the
 * caller then reads the named blob field. scaleImage fits an image into a white box. The
 * deprecated redimensioar scales and center-crops through Thumbnailator. Both return the input
 * bytes when they fail.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.imagem.helper;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.EntityDAO;
import br.com.sankhya.jape.dao.EntityPrimaryKey;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.dwfdata.DynamicKeyMember;
import br.com.sankhya.modelcore.facades.DWFCRUDFacade;
import br.com.sankhya.modelcore.facades.MGEFrontFacade;
import br.com.sankhya.modulemgr.ModuleMgr;
import br.com.sankhya.util.troubleshooting.SKError;
import br.com.sankhya.util.troubleshooting.TSLevel;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.domain.portal.imagem.ImagemIndice;

import com.google.api.client.util.Base64;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import net.coobird.thumbnailator.Thumbnails;
import net.coobird.thumbnailator.resizers.configurations.ScalingMode;

public class ImagemHelper {

    /**
     * Passes a null facade, so getVO takes the facade from the current HTTP request's session;
     * that request context must exist.
     */
    public static byte[] getBytes(final Set<ImagemIndice> idxs, final String tabela, final String campo) {
        return getBytes(null, idxs, tabela, campo);
    }

    /**
     * Returns null when the record cannot be loaded or getVO fails, otherwise the raw blob stored
     * in campo.
     */
    public static byte[] getBytes(final MGEFrontFacade frontFacade, final Set<ImagemIndice> idxs, final String tabela,
            final String campo) {
        final DynamicVO dynamicVO = getVO(frontFacade, tabela, idxs);
        if (dynamicVO != null) {
            return dynamicVO.asBlob(campo);
        }
        return null;
    }

    /**
     * A zero altura or largura falls back to 540 on that side. The output is always exactly
     * maxWidth by maxHeight JPEG: the image keeps its aspect ratio and is centered on white. If
     * decoding fails (ImageIO.read returns null for unknown formats, so getWidth throws), the
     * original bytes come back unchanged.
     */
    public static byte[] scaleImage(final byte[] byteImagem, final int altura, final int largura) {
        final int w = 540;
        final int h = 540;

        var maxWidth = largura == 0 ? w : largura;
        var maxHeight = altura == 0 ? h : altura;
        try {
            var originalImage = ImageIO.read(new ByteArrayInputStream(byteImagem));

            int originalWidth = originalImage.getWidth();
            int originalHeight = originalImage.getHeight();

            // The smaller ratio makes both sides fit; for 1080x720 into 540x540 it is min(0.5,
            // 0.75) = 0.5, giving 540x360.
            double scaleFactor = Math.min((double) maxWidth / originalWidth, (double) maxHeight / originalHeight);

            int newWidth = (int) (originalWidth * scaleFactor);
            int newHeight = (int) (originalHeight * scaleFactor);

            // TYPE_INT_RGB has no alpha, so transparent areas cannot survive; the white fill below
            // gives the margins their color.
            BufferedImage resizedImage = new BufferedImage(maxWidth, maxHeight, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = resizedImage.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, maxWidth, maxHeight);

            // Centers the scaled image; in the 540x360 example x = 0 and y = (540 - 360) / 2 = 90,
            // leaving white bands above and below.
            int x = (maxWidth - newWidth) / 2;
            int y = (maxHeight - newHeight) / 2;

            g.drawImage(originalImage, x, y, newWidth, newHeight, null);
            g.dispose();

            var baos = new ByteArrayOutputStream();
            try {
                ImageIO.write(resizedImage, "jpg", baos);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // If the JPEG write failed, this returns whatever the stream holds, possibly an empty
            // array.
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return byteImagem;
        }
    }

    /**
     * Reads the whole response into memory, then re-encodes it as JPEG through getByteArray. A
     * malformed URL or read error is an IOException here and yields null.
     */
    public static byte[] baixarImagem(final String url) {
        try {
            final URL imageUrl = new URL(url);
            try (InputStream in = imageUrl.openStream()) {
                return getByteArray(new ImageIcon(in.readAllBytes()));
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String buildImagemLogo(final String ingress) {
        final String urlBase = "https://api-portal.example";
        final String iid = ingress.contains("://") ? ingress.replace("://", " ").split(" ")[1]
                : ingress;
        return urlBase + "/api/public/image?ingress=" + iid + "&origem=lg";
    }

    @Deprecated
    public static byte[] redimensioar(final byte[] imagem, final int altura, final int largura) {
        try {
            final String height = String.valueOf(altura);
            final String width = String.valueOf(largura);
            final String suavizar = null;
            final String strZoom = null;
            final double quality = 0.7;

            BufferedImage image = null;
            try {
                image = ImageIO.read(new ByteArrayInputStream(imagem));
            } catch(final IOException e) {
            }

            boolean needResize = false;

            final int imageWidth = image.getWidth();
            final int imageHeight = image.getHeight();

            int resizeToWidth = 0;
            int resizeToHeight = 0;

            if (width != null || height != null) {
                if (width != null) {
                    resizeToWidth = Integer.parseInt(width);
                } else {
                    resizeToWidth = imageWidth;
                }

                if (height != null) {
                    resizeToHeight = Integer.parseInt(height);
                } else {
                    resizeToHeight = imageHeight;
                }

                // Resizing happens only when either side differs from the target; otherwise the
                // image is just re-encoded as JPEG below.
                if (imageWidth != resizeToWidth) { needResize = true; }
                if (imageHeight != resizeToHeight) { needResize = true; }
            }

            if (needResize) {
                int resizeRatio = 0;

                // calculates resize ratio
                final int widthResizeRatio = 100 * (imageWidth - resizeToWidth) / imageWidth;
                final int heightResizeRatio = 100 * (imageHeight - resizeToHeight) / imageHeight;

                // Taking the smaller shrink percentage keeps the image at least as large as the
                // target on both sides. For 1000x800 into 300x300 the ratios are 70 and 62
                // (integer division), so 62 is used; a negative ratio means the target is larger
                // and the image grows.
                resizeRatio = Math.min(widthResizeRatio, heightResizeRatio);
                ScalingMode scalingMode = ScalingMode.BILINEAR;
                if ("true".equalsIgnoreCase(suavizar)) {
                    scalingMode = ScalingMode.PROGRESSIVE_BILINEAR;
                } else {
                    // Shrinks of more than 50 percent switch to the progressive (multi-step)
                    // bilinear mode; 62 in the example takes that branch.
                    if (resizeRatio <= 50) {
                        scalingMode = ScalingMode.BILINEAR;

                    } else {
                        scalingMode = ScalingMode.PROGRESSIVE_BILINEAR;
                    }
                }

                // calculates height and width
                final int newHeight = imageHeight - imageHeight * resizeRatio / 100;
                // In the example newHeight = 800 - 496 = 304 and newWidth = 1000 - 620 = 380.
                final int newWidth = imageWidth - imageWidth * resizeRatio / 100;

                BufferedImage thumbnail = null;
                if (strZoom != null) {
                    final int zoom = Integer.parseInt(strZoom);

                    thumbnail = Thumbnails.of(image).size(zoom, zoom)
                            .scalingMode(scalingMode)
                            .outputQuality(quality).asBufferedImage();
                } else {
                    thumbnail = Thumbnails.of(image).size(newWidth, newHeight)
                            .scalingMode(scalingMode)
                            .outputQuality(quality).asBufferedImage();
                }

                /* Corta a imagem, caso necessario */
                int imageX = 0, imageY = 0;
                // Offsets center the crop window: for 380x304 against 300x300, imageX = 190 - 150
                // = 40 and imageY = 152 - 150 = 2.
                if (thumbnail.getWidth() > resizeToWidth) { imageX = thumbnail.getWidth() / 2 - (resizeToWidth / 2); }
                if (thumbnail.getHeight() > resizeToHeight) { imageY = thumbnail.getHeight() / 2 - (resizeToHeight / 2); }

                // Cropping runs only when at least one side overshoots the target.
                if (!(imageX == 0 && imageY == 0)) {
                    thumbnail = Thumbnails.of(thumbnail).size(resizeToWidth, resizeToHeight)
                            .scalingMode(scalingMode)
                            .outputQuality(quality)
                            .sourceRegion(imageX, imageY, resizeToWidth, resizeToHeight).asBufferedImage();
                }

                final ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Size equals the current dimensions, so this pass only encodes as JPEG with the
                // chosen quality.
                Thumbnails.of(thumbnail).size(thumbnail.getWidth(), thumbnail.getHeight())
                        .scalingMode(scalingMode)
                        .outputQuality(quality)
                        .outputFormat("jpg")
                        .toOutputStream(output);
                final byte[] imagemByte = output.toByteArray();
                return imagemByte;
            }

            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", baos);
            final byte[] imagemByte = baos.toByteArray();
            return imagemByte;
        } catch(final Exception e) {
            e.printStackTrace();
        }
        return imagem;
    }

    private static String getBase64(final ImageIcon imageIcon) {
        return Base64.encodeBase64String(getByteArray(imageIcon));
    }

    /**
     * Paints the icon onto a fresh RGB canvas so any source format ends up as JPEG; pixels the
     * icon leaves unpainted stay black. An IOException prints its message and returns null.
     */
    private static byte[] getByteArray(final ImageIcon imageIn) {
        try {
            final BufferedImage image = new BufferedImage(imageIn.getIconWidth(), imageIn.getIconHeight(),
                    BufferedImage.TYPE_INT_RGB);
            final ByteArrayOutputStream b = new ByteArrayOutputStream();
            final Graphics g = image.createGraphics();
            imageIn.paintIcon(null, g, 0, 0);
            ImageIO.write(image, "jpg", b);
            return b.toByteArray();
        } catch (final IOException ex) {
            System.out.println(ex.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Returns null on any failure, including the key-count mismatch thrown below, since the catch
     * block swallows it. The session is closed in finally whether or not loading succeeds.
     */
    private static DynamicVO getVO(final MGEFrontFacade frontFacade, final String tabela, final Set<ImagemIndice> idxs) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            MGEFrontFacade frontFacadeI = frontFacade;
            if (frontFacadeI == null) { // sem fachada informada, usa a da sessão HTTP atual
                final String sessionId = ServiceContext.getCurrent().getHttpRequest().getSession().getId();
                frontFacadeI = ModuleMgr.getSingleton().getMgeSession(sessionId).getMgeFrontFacade();
                ModuleMgr.getSingleton().getMgeSession(sessionId).getMgeFrontFacade();
            }
            final DWFCRUDFacade crudFacade = (DWFCRUDFacade) frontFacadeI.getDWFCrudFacade();
            final EntityDAO dao = crudFacade.getEntityDAO(tabela);
            final Collection<DynamicKeyMember> keyMembers = dao.getEntity().getEntityKey().getMembers();

            final List<Object> pks = new ArrayList<>();
            // Each key field needs exactly one value; a two-field key with one index is rejected.
            if (idxs.size() != keyMembers.size()) {
                throw (IllegalArgumentException) SKError.registry(TSLevel.ERROR,
                        "CORE_E00001", new IllegalArgumentException(
                                "Quantidade de valores informados difere da quantidade de campos na chave, entidade: " + tabela));
            }
            DynamicKeyMember[] arrKeyMembers = new DynamicKeyMember[idxs.size()];
            arrKeyMembers = keyMembers.toArray(arrKeyMembers);

            int index = 0;
            // Values are paired with key fields by position, so the set's iteration order must
            // match the entity key's field order. Each value becomes a String first and
            // getFieldTypedValue converts it to that field's type.
            for (final ImagemIndice idx : idxs) {
                String strValue = "";
                if (idx.getValor() instanceof String) {
                    strValue = (String) idx.getValor();
                } else {
                    strValue = String.valueOf(idx.getValor());
                }
                final String fieldName = arrKeyMembers[index].getFieldName();
                pks.add(dao.getFieldTypedValue(strValue, fieldName));
                index++;
            }

            final EntityPrimaryKey key = new EntityPrimaryKey(pks.toArray());
            return (DynamicVO) crudFacade.loadEntity(tabela, key);
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            JapeSession.close(hnd);
        }
        return null;
    }
}
